/*
 * Maps each interstitial placement to the ad unit id that is passed when preloading it.
 */
package ad.helper

enum class AdPlacement(val adUnitId: String) {
    DOWNLOAD_NO_WATERMARK("YOUR_DOWNLOAD_NO_WATERMARK_AD_UNIT_ID"),
    DOWNLOAD_OTHER("YOUR_DOWNLOAD_OTHER_AD_UNIT_ID"),
    VIDEO_PLAYER("YOUR_VIDEO_PLAYER_AD_UNIT_ID")
}
