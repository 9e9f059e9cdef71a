/*
 * Maps each ad format to the string code that identifies it and the AdObject subclass that handles
 * it; one handler class can serve several formats, as FlowImageAd does for NATIVE_IMG_S_ONE and
 * NATIVE_IMG_B.
 */
package app.ads4;

import ads.AdObject;

public enum AdType {
    NATIVE_IMG_S_ONE("23", FlowImageAd.class),
    NATIVE_IMG_S_THREE("2", FlowThreeAdObject.class),
    NATIVE_IMG_B("3", FlowImageAd.class),
    NATIVE_VIDEO("5", FlowVideoAdObject.class),
    INTERSTITIAL("7", InterstitialAdObject.class),
    REWARDED_VIDEO("8", RewardedVideoAdObject.class),
    REWARDED_VIDEO1("9", RewardedVideoAdObject2.class),
    REWARDED_VIDEO2("10", RewardedVideo2AdObject.class),
    REWARDED_VIDEO3("11", RewardedVideo3AdObject.class),
    REWARDED_VIDEO4("12", RewardedVideo4AdObject.class),
    REWARDED_VIDEO201("201", RewardedVideo5AdObject.class),
    SPLASH_IMG("19", SplashImgAd.class),
    SPLASH_VIDEO("21", SplashVideoAdObject.class);

    /**
     * Each constant's code is a distinct string, e.g. REWARDED_VIDEO201 is "201".
     */
    public final String code;
    public final Class<? extends AdObject> handlerClass;

    AdType(String code, Class<? extends AdObject> clazz) {
        this.code = code;
        this.handlerClass = clazz;
    }
}
