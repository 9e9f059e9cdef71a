/*
 * Describes one media entry. Only id is required; duration defaults to 0, and the flags default to
 * false.
 */
package app.media

data class HomeDataInfo(
    val id: String,
    val caption: String?,
    val userName: String?,
    val avatarUrl: String?,
    val thumbnailUrl: String?,
    val url: String?,
    val duration: Long = 0L,
    val isAudio: Boolean = false,
    val isCover: Boolean = false,
    val hasLogo: Boolean = false,
    val requiresSession: Boolean = false
)
