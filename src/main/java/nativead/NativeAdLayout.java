/*
 * Holds the views of one inflated native ad layout for a native ad to fill. The references are
 * final and are set only by the constructor, which takes them in field order. The icon and the
 * main media both use MediaView, and the advertiser uses its own AdvertiserView type.
 */
package nativead;

import android.view.View;
import android.widget.TextView;

import com.garterix.ads.mediation.adapter.ui.AdvertiserView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

/**
 * The views of an inflated native ad layout that a native ad fills.
 */
public final class NativeAdLayout {
    public final View           rootView;
    public final TextView       titleView;
    public final TextView       descView;
    /**
     * Same MediaView type as mediaView, used for the small icon slot.
     */
    public final MediaView      iconView;
    public final MediaView      mediaView;
    public final TextView       callToActionView;
    public final AdvertiserView advertiserView;

    public NativeAdLayout(View rootView, TextView titleView, TextView descView, MediaView iconView,
                          MediaView mediaView, TextView callToActionView, AdvertiserView advertiserView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.descView = descView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.callToActionView = callToActionView;
        this.advertiserView = advertiserView;
    }
}
