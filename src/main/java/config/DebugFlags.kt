package config

/**
 * App-wide feature switches; ads are on unless a build or test turns them off.
 */
object DebugFlags {
    var adsEnabled: Boolean = true
    var nativeAdsEnabled: Boolean = true
}
