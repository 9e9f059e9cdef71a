/*
 * Holds the ad configuration that Gson binds from JSON through the @SerializedName keys: widget id
 * lists per ad format, a link block and per-format feature settings. Most members are plain
 * getters. The real logic sits in two places. AdStyleConfig keeps its styles as a raw JsonObject
 * keyed by style id and reads fields out of it on each call, with fixed fallbacks. WidgetIds runs
 * all of its is*Wid checks through the one static containsWid scan. Keys missing from the JSON
 * leave fields at Java defaults, so callers see null for objects and 0 for ints.
 */
package app.ads4;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class AdConfig {
    @SerializedName("uid")
    private String uid;

    @SerializedName("publisher_flag")
    private JsonElement publisherFlag;

    @SerializedName("easyLogInfo")
    private LinkConfig easyLogInfo;

    /**
     * Bound from ad_expire_time; it reads 0 when the key is absent, since Gson leaves the int at
     * its default.
     */
    @SerializedName("ad_expire_time")
    private int adExpireTime;

    @SerializedName("interstitial_skip_time")
    private int interstitialSkipTime;

    @SerializedName("publisherName")
    private String publisherName;

    @SerializedName("apiHost")
    private String apiHost;

    @SerializedName("styleWids")
    private WidgetIds styleWids;

    /**
     * Null when feature_config is missing, so callers of getFeatureConfig must check it before
     * reaching the interstitial or rewardVideo settings.
     */
    @SerializedName("feature_config")
    private FeatureConfig featureConfig;

    public final int getAdExpireTime() {
        return adExpireTime;
    }

    public final String getApiHost() {
        return apiHost;
    }

    public final LinkConfig getEasyLogInfo() {
        return easyLogInfo;
    }

    public final FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public final int getInterstitialSkipTime() {
        return interstitialSkipTime;
    }

    /**
     * Kept as a raw JsonElement, so its shape is not checked when it is bound.
     */
    public final JsonElement getPublisherFlag() {
        return publisherFlag;
    }

    public final String getPublisherName() {
        return publisherName;
    }

    public final WidgetIds getStyleWids() {
        return styleWids;
    }

    public final String getUid() {
        return uid;
    }

    public static final class FeatureConfig {
        @SerializedName("splash_ad")
        private SplashConfig splashAd;

        @SerializedName("interstitial")
        private AdStyleConfig interstitial;

        @SerializedName("reward_video")
        private AdStyleConfig rewardVideo;

        public final AdStyleConfig getInterstitial() {
            return interstitial;
        }

        public final AdStyleConfig getRewardVideo() {
            return rewardVideo;
        }

        /**
         * Carries skip_ad_interval for splash ads; FeatureConfig declares no getter for splashAd.
         */
        public static final class SplashConfig {
            @SerializedName("skip_ad_interval")
            private int skipAdInterval;
        }

        /**
         * Per-format settings where styles maps a style id to a JSON object. Its keys
         * (click_areas, close_icon_show_time, last_overlay_ad) are looked up only when a method
         * below asks, so a malformed entry only affects the call that reads it.
         */
        public static final class AdStyleConfig {
            @SerializedName("styles")
            private JsonObject styles;

            @SerializedName("general")
            private GeneralConfig general;

            /**
             * Returns one style's click_areas array as strings. It returns null when styles is
             * absent, the style id is missing or not an object, or click_areas is absent. For
             * example, {"s1":{"click_areas":["cta","icon"]}} with styleId "s1" gives
             * ["cta","icon"].
             */
            public final String[] getClickAreas(String styleId) {
                JsonObject stylesMap = styles;
                if (stylesMap != null) {
                    JsonElement stylesElement = stylesMap.get(styleId);
                    String[] results = null;
                    // The instanceof test also turns away JsonNull and primitives, so a style
                    // given as null or as a string reads as having no click areas.
                    if (stylesElement != null && (stylesElement instanceof JsonObject)) {
                        JsonObject styleObject = stylesElement.getAsJsonObject();
                        if (styleObject.has("click_areas")) {
                            // If click_areas is not an array, or any entry can't be read as a
                            // string, the exception is swallowed and results stays null. A partly
                            // good array therefore yields null rather than a partial list.
                            try {
                                JsonArray areas = styleObject.get("click_areas").getAsJsonArray();
                                String[] untypedResults = new String[areas.size()];
                                for (int i = 0; i < areas.size(); i++) {
                                    untypedResults[i] = areas.get(i).getAsString();
                                }
                                results = untypedResults;
                            } catch (Exception ignored) {
                            }
                            return results;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            }

            /**
             * Returns a style's close_icon_show_time, using -1 for every missing or unreadable
             * case.
             */
            public final int getCloseIconShowTime(String styleId) {
                JsonObject stylesMap = styles;
                if (stylesMap != null) {
                    JsonElement overlayElement = stylesMap.get(styleId);
                    int showTime = -1;
                    if (overlayElement != null && (overlayElement instanceof JsonObject)) {
                        JsonObject overlayItem = overlayElement.getAsJsonObject();
                        if (overlayItem.has("close_icon_show_time")) {
                            try {
                                // A value such as "abc" makes getAsInt throw, and the catch keeps
                                // showTime at -1, so callers can't tell a bad value from an absent
                                // one.
                                showTime = overlayItem.get("close_icon_show_time").getAsInt();
                            } catch (Exception ignored) {
                            }
                            return showTime;
                        }

                        return -1;
                    }

                    return -1;
                }

                return -1;
            }

            /**
             * Reads last_overlay_ad.position for a style and returns null when any level is
             * missing.
             */
            public final String getLastOverlayPosition(String styleId) {
                JsonObject stylesMap = styles;
                if (stylesMap != null) {
                    JsonElement styleObject = stylesMap.get(styleId);
                    if (styleObject == null || !(styleObject instanceof JsonObject)) {
                        return null;
                    }
                    JsonObject dataObject = styleObject.getAsJsonObject();
                    JsonObject lastOverlayObject = null;
                    // When last_overlay_ad is absent, get returns null and the chained
                    // getAsJsonObject throws. The catch turns that case, and a non-object value,
                    // into the null check below.
                    try {
                        lastOverlayObject = dataObject.get("last_overlay_ad").getAsJsonObject();
                    } catch (Exception ignored) {
                    }
                    if (lastOverlayObject == null) {
                        return null;
                    }
                    // Only the lookup of last_overlay_ad is guarded; position itself is read with
                    // getAsString outside any try.
                    return lastOverlayObject.has("position") ? lastOverlayObject.get("position").getAsString() : null;
                }
                return null;
            }

            /**
             * Follows the same lookup path as getLastOverlayPosition but defaults to true. The
             * play area counts as clickable unless last_overlay_ad.play_area_clickable is present
             * and readable as a boolean.
             */
            public final boolean isPlayAreaClickable(String styleId) {
                JsonObject stylesMap = styles;
                if (stylesMap != null) {
                    JsonElement styleObject = stylesMap.get(styleId);
                    if (styleObject == null || !(styleObject instanceof JsonObject)) {
                        return true;
                    }
                    JsonObject dataObject = styleObject.getAsJsonObject();
                    JsonObject lastOverlayObject = null;
                    try {
                        lastOverlayObject = dataObject.get("last_overlay_ad").getAsJsonObject();
                    } catch (Exception ignored) {
                    }
                    if (lastOverlayObject == null) {
                        return true;
                    }
                    boolean clickable = true;
                    if (lastOverlayObject.has("play_area_clickable")) {
                        try {
                            // A value that getAsBoolean can't read leaves clickable at true.
                            clickable = lastOverlayObject.get("play_area_clickable").getAsBoolean();
                        } catch (Exception ignored) {
                        }
                    }
                    return clickable;
                }
                return true;
            }

            public final GeneralConfig getGeneral() {
                return general;
            }

            public final JsonObject getStyles() {
                return styles;
            }

            public static final class GeneralConfig {
                @SerializedName("neg_feedback")
                private NegFeedback negFeedback;

                public final NegFeedback getNegFeedback() {
                    return negFeedback;
                }

                /**
                 * close_times_threshold and total_show_times both bind as ints and read 0 when
                 * absent.
                 */
                public static final class NegFeedback {
                    @SerializedName("close_times_threshold")
                    private int closeTimesThreshold;

                    @SerializedName("total_show_times")
                    private int totalShowTimes;

                    public final int getCloseTimesThreshold() {
                        return closeTimesThreshold;
                    }

                    public final int getTotalShowTimes() {
                        return totalShowTimes;
                    }
                }
            }
        }
    }

    /**
     * Bound from easyLogInfo as separate scheme, host and path parts plus key and secret strings;
     * each is null when its key is missing.
     */
    public static final class LinkConfig {
        @SerializedName("scheme")
        private String scheme;

        @SerializedName("host")
        private String host;

        @SerializedName("path")
        private String path;

        @SerializedName("key")
        private String key;

        @SerializedName("secret")
        private String secret;

        public final String getHost() {
            return host;
        }

        public final String getKey() {
            return key;
        }

        public final String getPath() {
            return path;
        }

        public final String getScheme() {
            return scheme;
        }

        public final String getSecret() {
            return secret;
        }
    }

    /**
     * Each array lists the widget ids configured for one ad format. A format whose key is absent
     * has a null array, which containsWid treats as empty.
     */
    public static final class WidgetIds {
        @SerializedName("bannerWids")
        private String[] bannerWids;

        @SerializedName("mrecWids")
        private String[] mrecWids;

        @SerializedName("floatIconWids")
        private String[] floatIconWids;

        @SerializedName("nativeWids")
        private String[] nativeWids;

        @SerializedName("interstitialWids")
        private String[] interstitialWids;

        @SerializedName("popupBannerWids")
        private String[] popupBannerWids;

        @SerializedName("rewardedVideoWids")
        private String[] rewardedVideoWids;

        @SerializedName("splashWids")
        private String[] splashWids;

        @SerializedName("landingPageWids")
        private String[] landingPageWids;

        /**
         * A linear scan using TextUtils.equals, which counts two nulls as equal, so a null wid
         * matches an array that holds a null entry. For example, bannerWids ["w1","w2"] gives true
         * for "w2" and false for "w3".
         */
        public static boolean containsWid(String[] array, String s) {
            if (array == null) {
                return false;
            }

            for (String it : array) {
                if (TextUtils.equals(it, s)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Only some formats have an is*Wid check; the landing page, popup banner and splash ids
         * have getters only.
         */
        public final boolean isBannerWid(String wid) {
            return containsWid(bannerWids, wid);
        }

        /**
         * Returns the bound array itself, so a caller's changes to it show up in later containsWid
         * checks.
         */
        public final String[] getBannerWids() {
            return bannerWids;
        }

        public final boolean isFloatIconWid(String wid) {
            return containsWid(floatIconWids, wid);
        }

        public final String[] getFloatIconWids() {
            return floatIconWids;
        }

        public final boolean isInterstitialWid(String wid) {
            return containsWid(interstitialWids, wid);
        }

        public final String[] getInterstitialWids() {
            return interstitialWids;
        }

        public final String[] getLandingPageWids() {
            return landingPageWids;
        }

        public final boolean isMrecWid(String wid) {
            return containsWid(mrecWids, wid);
        }

        public final String[] getMrecWids() {
            return mrecWids;
        }

        public final boolean isNativeWid(String wid) {
            return containsWid(nativeWids, wid);
        }

        public final String[] getNativeWids() {
            return nativeWids;
        }

        public final String[] getPopupBannerWids() {
            return popupBannerWids;
        }

        public final boolean isRewardedVideoWid(String wid) {
            return containsWid(rewardedVideoWids, wid);
        }

        public final String[] getRewardedVideoWids() {
            return rewardedVideoWids;
        }

        public final String[] getSplashWids() {
            return splashWids;
        }
    }
}
