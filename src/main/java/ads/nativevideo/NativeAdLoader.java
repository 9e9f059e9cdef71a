/*
 * Wraps a NativeAdLoader2 and starts its load after checking the placement ID against the
 * configured widget IDs for its ad type. Types 3, 1 and 2 are checked with isNativeWid,
 * isBannerWid and isMrecWid. On a mismatch the loader logs, reports INVALID_UNIT_ID through
 * notifyError and does not start a load. Other types, or a config holder without widget IDs, skip
 * the check. The getters return the text of the loader's cover info, video info and video meta, or
 * null when that object is absent.
 */
package ads.nativevideo;

import fenreria.core.AdLoader;

import app.ads4.AdConfig;

import java.util.Objects;

import logging.CoroutineUtils;

public final class NativeAdLoader implements AdLoader {
    public final NativeAdLoader2 loader;

    public NativeAdLoader(String str, int i) {
        this.loader = new NativeAdLoader2(str, i);
    }

    public final void loadAd() {
        NativeAdLoader2 nativeAdLoader2 = ((NativeAdLoader) this).loader;
        Objects.requireNonNull(nativeAdLoader2);
        System.currentTimeMillis();
        int i = nativeAdLoader2.adType;
        String str = "NativeAd";
        if (3 == i) {
            AdConfig.WidgetIds widgetIds = fenreria.core.AdConfig.ConfigHolder.INSTANCE.adSize;
            // With no widget IDs configured, validation is skipped and the load goes ahead.
            if (widgetIds != null) {
                String nativeWid = nativeAdLoader2.placementId;
                if (!widgetIds.isNativeWid(nativeWid)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("loadAd fail: ");
                    AdError2 error = AdError2.INVALID_UNIT_ID;
                    sb.append(error);
                    CoroutineUtils.log(str, sb.toString());
                    // Returns right after reporting, so a rejected placement never reaches
                    // startLoad.
                    nativeAdLoader2.notifyError(error);
                    return;
                }
            }
        } else if (1 == i) {
            AdConfig.WidgetIds widgetIds2 = fenreria.core.AdConfig.ConfigHolder.INSTANCE.adSize;
            if (widgetIds2 != null) {
                String bannerWid = nativeAdLoader2.placementId;
                if (!widgetIds2.isBannerWid(bannerWid)) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("loadAd fail: ");
                    AdError2 adError22 = AdError2.INVALID_UNIT_ID;
                    stringBuilder2.append(adError22);
                    CoroutineUtils.log(str, stringBuilder2.toString());
                    nativeAdLoader2.notifyError(adError22);
                    return;
                }
            }
        } else if (2 == i) {
            AdConfig.WidgetIds widgetIds3 = fenreria.core.AdConfig.ConfigHolder.INSTANCE.adSize;
            if (widgetIds3 != null) {
                String mrecWid = nativeAdLoader2.placementId;
                if (!widgetIds3.isMrecWid(mrecWid)) {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("loadAd fail: ");
                    AdError2 adError23 = AdError2.INVALID_UNIT_ID;
                    stringBuilder3.append(adError23);
                    CoroutineUtils.log(str, stringBuilder3.toString());
                    nativeAdLoader2.notifyError(adError23);
                    return;
                }
            }
        }
        // While the loader's loaded flag is true a call only logs; startLoad runs only when the
        // flag is false.
        if (nativeAdLoader2.loaded) {
            CoroutineUtils.log(str, "loadAd, is loading, skip.");
        } else {
            nativeAdLoader2.startLoad();
        }
    }

    /**
     * Title comes from the cover info, not from NativeAdData.
     */
    public final String getTitle() {
        return this.loader.getCoverInfo() != null ? ((NativeAdLoader) this).loader.getCoverInfo().getText() : null;
    }

    /**
     * Description comes from the video info text.
     */
    public final String getDescription() {
        return this.loader.getVideoInfo() != null ? ((NativeAdLoader) this).loader.getVideoInfo().getText() : null;
    }

    /**
     * Call-to-action text comes from the video meta.
     */
    public final String getCallToAction() {
        return this.loader.getVideoMeta() != null ? ((NativeAdLoader) this).loader.getVideoMeta().getText() : null;
    }
}
