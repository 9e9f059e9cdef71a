package items

/**
 * One app of the app wall.
 */
data class AppWallItem(val title: String, val iconUrl: String, val link: String)
