package model

/**
 * A photo post: its id, author name and avatar, caption, cover and slides.
 */
data class TikCatch(
    val id: String,
    val useName: String,
    val avatarUrl: String,
    val caption: String,
    val thumbnailUrl: String,
    val images: List<TikCatchImage>
)
