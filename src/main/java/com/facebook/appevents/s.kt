package com.facebook.appevents

/**
 * The app's native-ad list settings (not a Facebook class): b is the ad unit id, a the refresh
 * interval in seconds (zero or less: no refresh).
 */
class s @JvmOverloads constructor(
    @JvmField val b: String,
    @JvmField val a: Int = 0
)
