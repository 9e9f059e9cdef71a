package model

/**
 * The music of a post: id, author name, title, cover, length in seconds and its address.
 */
data class AudioInfo(
    val audioId: String,
    val useName: String,
    val caption: String,
    val thumbnailUrl: String,
    val duration: Long,
    val audioUrl: String
)
