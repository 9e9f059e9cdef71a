package adconfig

/**
 * Ad unit ids of the app-open ad shown on the splash, one per attempt index.
 */
object AppOpenAdUnits {
    private val adUnitIds = listOf("YOUR_APP_OPEN_AD_UNIT_ID")

    @JvmStatic
    fun getAdUnitId(index: Int): String = adUnitIds[index]
}
